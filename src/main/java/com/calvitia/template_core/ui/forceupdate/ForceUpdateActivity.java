/*
 * Shows a layout with an update dialog over it, where back closes the whole task rather than
 * returning to earlier screens.
 */
package com.calvitia.template_core.ui.forceupdate;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.R;

public class ForceUpdateActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        Logger.d("onBackPressed: ");
        // finishAffinity also finishes the activities beneath this one in the task.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate: ");
        DataBindingUtil.setContentView(this,R.layout.force_update_activity);
        ForceUpdateDialog.newInstance().show(getSupportFragmentManager(),null);
    }
}
