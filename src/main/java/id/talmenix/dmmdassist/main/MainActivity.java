/*
 * Shows the launcher layout and wires only the profile button, using the one-argument
 * ToolButtonClickListener that gets the activity but no action code, unlike the tool screens'
 * listeners.
 */
package id.talmenix.dmmdassist.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ToolButtonClickListener;
import id.talmenix.dmmdassist.R;

/**
 * The launcher: the profile button, the tools menu and the About section.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_profile).setOnClickListener(new ToolButtonClickListener(this));
    }
}
