/*
 * Inflates the ABI binding, makes its root the content and gives back, calculate and reset a
 * ToolButtonClickListener with codes 0, 1 and 2.
 */
package id.talmenix.dmmdassist.tools.abi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ToolButtonClickListener;
import databinding.ActivityAbiBinding;
import id.talmenix.dmmdassist.R;

public class ABICalculatorActivity extends AppCompatActivity {
    /**
     * Public so that the listener can reach the inputs through the activity; assigned in onCreate.
     */
    public ActivityAbiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAbiBinding.inflate(getLayoutInflater());
        // Uses getRoot, because this binding keeps root private.
        setContentView(binding.getRoot());
        findViewById(R.id.btn_back).setOnClickListener(new ToolButtonClickListener(this, 0));
        findViewById(R.id.btn_calculate).setOnClickListener(new ToolButtonClickListener(this, 1));
        findViewById(R.id.btn_reset).setOnClickListener(new ToolButtonClickListener(this, 2));
    }
}
