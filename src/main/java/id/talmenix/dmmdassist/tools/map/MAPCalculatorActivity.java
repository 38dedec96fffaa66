/*
 * Inflates the MAP binding, sets its root as content and wires back, calculate and reset to
 * ConverterClickListener.
 */
package id.talmenix.dmmdassist.tools.map;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ConverterClickListener;
import databinding.ActivityMapBinding;
import id.talmenix.dmmdassist.R;

public class MAPCalculatorActivity extends AppCompatActivity {
    public ActivityMapBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Codes 0 to 2 select the MAP side of the shared listener: 1 calculates, 2 resets, and 0
        // falls to the default, which finishes this activity.
        findViewById(R.id.btn_back).setOnClickListener(new ConverterClickListener(this, 0));
        findViewById(R.id.btn_calculate).setOnClickListener(new ConverterClickListener(this, 1));
        findViewById(R.id.btn_reset).setOnClickListener(new ConverterClickListener(this, 2));
    }
}
