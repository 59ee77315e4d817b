/*
 * Common parent of the app's screens; BaseFragment.getBaseActivity casts its host to this type.
 */
package com.melmetix.shengruide.baseui;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
