/*
 * Main screen built on the mall template activity. Before the template's onCreate runs, it turns
 * off the profile login screen, the property filter, the welcome screen and the disclaimer dialog,
 * and hands over welcome page content looked up by resource name. Activity results are only logged
 * and passed on, and destroying the activity ends the whole process.
 */
package com.calvitia.fifaqatarnavigate.activities;

import android.content.Intent;
import android.os.Bundle;

import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.ui.welcome.model.WelcomePagerModel;
import com.calvitia.template_mall.ui.main.CalvitiaMallTemplateMainActivity;

import java.util.ArrayList;

public class MainActivity extends CalvitiaMallTemplateMainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These setters run before super.onCreate, so the template already holds the settings when
        // its own onCreate executes.
        super.enableProfileLoginScreen(false);
        super.enablePropertyFilter(false);
        super.enableWelcomeScreen(false);
        super.showDisclaimerDialog(false);
        super.setWelcomeScreenDetails(getWelcomeMainPageDetails());
        super.setWelcomePagerList(getWelcomePageList());

        super.onCreate(savedInstanceState);
        Logger.d("onCreate: ");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("onActivityResult: requestCode %s, resultCode %s", requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Logger.d("onDestroy:  ");
        // Killing its own pid ends the app's process together with everything else running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }

    private ArrayList<WelcomePagerModel> getWelcomePageList(){
        ArrayList<WelcomePagerModel> welcomePagerModel = new ArrayList<>();
        // getIdentifier resolves drawables and strings by name at run time and returns 0 for a
        // name absent from the package, so a page holds 0 wherever a resource is missing; the
        // pages are ordered 1 to 3.
        welcomePagerModel.add(new WelcomePagerModel(getResources().getIdentifier("welcome_page1_image", "drawable", getPackageName()),
                getResources().getIdentifier("welcome_page1_title", "string", getPackageName()),
                getResources().getIdentifier("welcome_page1_message", "string", getPackageName())));

        welcomePagerModel.add(new WelcomePagerModel(getResources().getIdentifier("welcome_page2_image", "drawable", getPackageName()),
                getResources().getIdentifier("welcome_page2_title", "string", getPackageName()),
                getResources().getIdentifier("welcome_page2_message", "string", getPackageName())));

        welcomePagerModel.add(new WelcomePagerModel(getResources().getIdentifier("welcome_page3_image", "drawable", getPackageName()),
                getResources().getIdentifier("welcome_page3_title", "string", getPackageName()),
                getResources().getIdentifier("welcome_page3_message", "string", getPackageName())));

        return welcomePagerModel;
    }

    private WelcomePagerModel getWelcomeMainPageDetails(){
        // The main welcome page uses the same name lookup for its image, header and message.
        return new WelcomePagerModel(getResources().getIdentifier("welcome_screen_image", "drawable", getPackageName()),
                getResources().getIdentifier("welcome_header", "string", getPackageName()),
                getResources().getIdentifier("welcome_message", "string", getPackageName()));
    }
}
