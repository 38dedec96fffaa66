/*
 * Inflates the eAG/A1c binding, sets its root as content and wires back, calculate and reset to
 * ConverterClickListener.
 */
package id.talmenix.dmmdassist.tools.converter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ConverterClickListener;
import databinding.ActivityEagBinding;
import id.talmenix.dmmdassist.R;

public class EAGA1cConverterActivity extends AppCompatActivity {
    public ActivityEagBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEagBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Codes 3 to 5 are used because MAPCalculatorActivity takes 0 to 2 with the same listener
        // class; 4 and 5 reach the EAG branches, and 3 falls to the default, which finishes the
        // activity.
        findViewById(R.id.btn_back).setOnClickListener(new ConverterClickListener(this, 3));
        findViewById(R.id.btn_calculate).setOnClickListener(new ConverterClickListener(this, 4));
        findViewById(R.id.btn_reset).setOnClickListener(new ConverterClickListener(this, 5));
    }
}
