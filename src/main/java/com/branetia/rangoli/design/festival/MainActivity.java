package com.branetia.rangoli.design.festival;

import com.branetia.design.DesignMainActivity;

/**
 * The launcher: the drawer host screen as it is.
 */
public class MainActivity extends DesignMainActivity {
}
