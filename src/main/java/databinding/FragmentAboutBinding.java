/*
 * Holds the About screen's root and the five views that take clicks, as final fields; the caller
 * finds all the views and passes them in, and nothing is looked up here.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of fragment_about, looked up by AboutFragment.
 */
public final class FragmentAboutBinding {
    public final ConstraintLayout root;
    public final ImageView btnRoundEducorner;
    public final ImageView btnRoundMdassist;
    public final ImageView btnRoundNutriassist;
    public final TextView btnTermsAndConditions;
    public final TextView btnVisitOurWebsite;

    /**
     * The constructor takes seventeen views but stores only root and the five buttons. A caller
     * must still supply every argument in this order, and because several arguments share a type,
     * a swap compiles without error.
     */
    public FragmentAboutBinding(ConstraintLayout root, TextView appName, TextView appSubTitle,
                                ImageView btnRoundEducorner, ImageView btnRoundMdassist, ImageView btnRoundNutriassist,
                                TextView btnTermsAndConditions, TextView btnVisitOurWebsite, LinearLayout buttons,
                                TextView copyright, ImageView icTalmenixProject, ImageView icDmMdassist, LinearLayout logo,
                                LinearLayout sectionAppAuthorAndVersion, TableLayout sectionTalmenixApps,
                                TextView txtDevelopedInCollaborationWith, TextView txtInPartOf) {
        this.root = root;
        this.btnRoundEducorner = btnRoundEducorner;
        this.btnRoundMdassist = btnRoundMdassist;
        this.btnRoundNutriassist = btnRoundNutriassist;
        this.btnTermsAndConditions = btnTermsAndConditions;
        this.btnVisitOurWebsite = btnVisitOurWebsite;
    }
}
