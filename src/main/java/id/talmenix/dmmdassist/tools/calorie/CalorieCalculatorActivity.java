/*
 * Inflates the calorie binding, sets its ScrollView root as content and wires three buttons to
 * CalorieClickListener.
 */
package id.talmenix.dmmdassist.tools.calorie;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import calorie.listener.CalorieClickListener;
import databinding.ActivityCalorieBinding;
import id.talmenix.dmmdassist.R;

public class CalorieCalculatorActivity extends AppCompatActivity {
    public ActivityCalorieBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalorieBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Here calculate is 0, reset 1 and close 2, unlike the other screens, where 0 is back;
        // read these codes against CalorieClickListener, not another listener.
        findViewById(R.id.btn_calculate).setOnClickListener(new CalorieClickListener(this, 0));
        findViewById(R.id.btn_reset).setOnClickListener(new CalorieClickListener(this, 1));
        findViewById(R.id.btn_close).setOnClickListener(new CalorieClickListener(this, 2));
    }
}
