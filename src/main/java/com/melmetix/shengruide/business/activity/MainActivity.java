/*
 * Hosts HomeFragment as the whole content and passes a successful province pick back to it.
 */
package com.melmetix.shengruide.business.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.business.fragment.HomeFragment;

public class MainActivity extends BaseActivity {

    private HomeFragment mHomeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHomeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mHomeFragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 must equal the request code that the city.list screen is started with; a cancelled
        // pick leaves the fragment as it was.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            mHomeFragment.setCity();
        }
    }
}
