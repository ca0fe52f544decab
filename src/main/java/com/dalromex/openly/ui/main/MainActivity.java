/*
 * An activity that adds nothing to what BaseActivity provides.
 */
package com.dalromex.openly.ui.main;

import com.dalromex.openly.ui.base.BaseActivity;

public class MainActivity extends BaseActivity {
}
