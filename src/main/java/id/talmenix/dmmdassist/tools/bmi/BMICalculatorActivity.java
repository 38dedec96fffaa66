/*
 * Inflates the BMI binding, sets its root as content and wires back, calculate and reset to
 * BmiButtonListener with codes 0, 1 and 2.
 */
package id.talmenix.dmmdassist.tools.bmi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import bmi.clicks.BmiButtonListener;
import databinding.ActivityBmiBinding;
import id.talmenix.dmmdassist.R;

public class BMICalculatorActivity extends AppCompatActivity {
    /**
     * Public and assigned in onCreate, so listeners reach the inputs and results through it.
     */
    public ActivityBmiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBmiBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        findViewById(R.id.btn_back).setOnClickListener(new BmiButtonListener(this, 0));
        findViewById(R.id.btn_calculate).setOnClickListener(new BmiButtonListener(this, 1));
        findViewById(R.id.btn_reset).setOnClickListener(new BmiButtonListener(this, 2));
    }
}
