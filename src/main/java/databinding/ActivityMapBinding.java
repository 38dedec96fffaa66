/*
 * Inflates the MAP calculator layout and resolves the two pressure inputs and the result view
 * once; ConverterClickListener reads them through MAPCalculatorActivity.binding to calculate and
 * reset.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;

public final class ActivityMapBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final EditText systolicInput;
    public final EditText diastolicInput;
    public final TextView mapResultText;

    private ActivityMapBinding(LinearLayout root) {
        this.root = root;
        // contentLayout is root itself and serves as the snackbar anchor when a field is empty.
        this.contentLayout = root;
        this.systolicInput = root.findViewById(R.id.systolic_input);
        this.diastolicInput = root.findViewById(R.id.diastolic_input);
        this.mapResultText = root.findViewById(R.id.map_result_text);
    }

    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        // The cast requires a LinearLayout at the top of activity_map.
        return new ActivityMapBinding((LinearLayout) inflater.inflate(R.layout.activity_map, null, false));
    }
}
