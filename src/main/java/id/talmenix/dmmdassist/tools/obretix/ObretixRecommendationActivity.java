/*
 * Inflates the pharmacotherapy binding, sets its CoordinatorLayout root as content and gives
 * close, reset and check an ObretixClickListener.
 */
package id.talmenix.dmmdassist.tools.obretix;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.obretix.click.ObretixClickListener;
import databinding.PharmacotherapyBinding;
import id.talmenix.dmmdassist.R;

public class ObretixRecommendationActivity extends AppCompatActivity {
    /**
     * Public and assigned in onCreate; listeners reach every input and result through it.
     */
    public PharmacotherapyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PharmacotherapyBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Codes 0, 1 and 2 go to close, reset and check, in that order.
        findViewById(R.id.btn_close).setOnClickListener(new ObretixClickListener(this, 0));
        findViewById(R.id.btn_reset).setOnClickListener(new ObretixClickListener(this, 1));
        findViewById(R.id.btn_check).setOnClickListener(new ObretixClickListener(this, 2));
    }
}
