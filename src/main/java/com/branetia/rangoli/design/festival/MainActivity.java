/*
 * The screen AppTest launches; all of its behaviour is inherited from DesignMainActivity.
 */
package com.branetia.rangoli.design.festival;

import com.branetia.design.DesignMainActivity;

public class MainActivity extends DesignMainActivity {
}
