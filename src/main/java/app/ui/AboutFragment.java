/*
 * Builds the about screen, colours or greys the icons of two companion apps by whether their
 * packages are installed, and wires five taps to AboutClickListener. onCreateView inflates the
 * layout, checks that every required child exists, fills the public fields and loads a
 * spring-driven bounce animation. onActivityCreated runs later and relies on those fields to query
 * the package manager and register listeners with action codes 0 to 4. A round-button tap hands
 * the shared animation an InstallCheckAnimationListener via startClickAnimation, and when the
 * bounce finishes that listener repeats the package check and either launches the app or shows a
 * toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import animation.SpringInterpolator;
import databinding.FragmentAboutBinding;
import id.talmenix.dmmdassist.R;

public final class AboutFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; the button fields below keep their own
     * references to the views.
     */
    public FragmentAboutBinding binding;
    /**
     * Context of the inflated root view, used for package queries, toasts and starting activities
     * by this fragment and its listeners.
     */
    public Context ctx;
    /**
     * Checked for null before use, and every round button plays this same instance.
     */
    public Animation bounceAnimation;
    public ImageView eduCornerButton;
    public ImageView nutriAssistButton;
    public ImageView mdAssistButton;
    public TextView termsButton;
    public TextView websiteButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view itself.
        View inflate = inflater.inflate(R.layout.fragment_about, container, false);
        // Every required view is looked up in turn; the first one missing is reported below.
        int i = R.id.app_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.app_name);
        if (textView != null) {
            i = R.id.app_sub_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.app_sub_title);
            if (textView2 != null) {
                i = R.id.btn_round_educorner;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_round_educorner);
                if (imageView != null) {
                    i = R.id.btn_round_mdassist;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_round_mdassist);
                    if (imageView2 != null) {
                        i = R.id.btn_round_nutriassist;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.btn_round_nutriassist);
                        if (imageView3 != null) {
                            i = R.id.btn_terms_and_conditions;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_terms_and_conditions);
                            if (textView3 != null) {
                                i = R.id.btn_visit_our_website;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_visit_our_website);
                                if (textView4 != null) {
                                    i = R.id.buttons;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.buttons);
                                    if (linearLayout != null) {
                                        i = R.id.copyright;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.copyright);
                                        if (textView5 != null) {
                                            i = R.id.ic_talmenix_project;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_talmenix_project);
                                            if (imageView4 != null) {
                                                i = R.id.ic_dm_mdassist;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ic_dm_mdassist);
                                                if (imageView5 != null) {
                                                    i = R.id.logo;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.logo);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.section_app_author_and_version;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.section_app_author_and_version);
                                                        if (linearLayout3 != null) {
                                                            i = R.id.section_talmenix_apps;
                                                            TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(inflate, R.id.section_talmenix_apps);
                                                            if (tableLayout != null) {
                                                                i = R.id.txt_developed_in_collaboration_with;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_developed_in_collaboration_with);
                                                                if (textView6 != null) {
                                                                    i = R.id.txt_in_part_of;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_in_part_of);
                                                                    if (textView7 != null) {
                                                                        // The layout's root must be a ConstraintLayout; any
                                                                        // other root type fails this cast with
                                                                        // ClassCastException.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        // The binding takes the root followed by the sixteen
                                                                        // children in exactly this lookup order, so the
                                                                        // argument order must match its constructor.
                                                                        this.binding = new FragmentAboutBinding(constraintLayout, textView, textView2, imageView, imageView2, imageView3, textView3, textView4, linearLayout, textView5, imageView4, imageView5, linearLayout2, linearLayout3, tableLayout, textView6, textView7);
                                                                        Context context = constraintLayout.getContext();
                                                                        this.ctx = context;
                                                                        FragmentAboutBinding binding = this.binding;
                                                                        // The three round buttons and two text links are
                                                                        // copied out of the binding so listeners can reach
                                                                        // them directly through the fragment.
                                                                        ImageView imageView6 = binding.btnRoundEducorner;
                                                                        this.eduCornerButton = imageView6;
                                                                        FragmentAboutBinding binding2 = this.binding;
                                                                        ImageView imageView7 = binding2.btnRoundNutriassist;
                                                                        this.nutriAssistButton = imageView7;
                                                                        FragmentAboutBinding binding3 = this.binding;
                                                                        ImageView imageView8 = binding3.btnRoundMdassist;
                                                                        this.mdAssistButton = imageView8;
                                                                        FragmentAboutBinding binding4 = this.binding;
                                                                        TextView textView8 = binding4.btnTermsAndConditions;
                                                                        this.termsButton = textView8;
                                                                        FragmentAboutBinding binding5 = this.binding;
                                                                        TextView textView9 = binding5.btnVisitOurWebsite;
                                                                        this.websiteButton = textView9;
                                                                        Context context2 = this.ctx;
                                                                        this.bounceAnimation = AnimationUtils.loadAnimation(context2, R.anim.bounce);
                                                                        // Replaces the interpolator defined in the animation
                                                                        // resource with a spring curve built from these two
                                                                        // parameters.
                                                                        SpringInterpolator springInterpolator = new SpringInterpolator(0.2d, 20.0d);
                                                                        Animation animation = this.bounceAnimation;
                                                                        if (animation != null) {
                                                                            animation.setInterpolator(springInterpolator);
                                                                        }
                                                                        FragmentAboutBinding binding6 = this.binding;
                                                                        ConstraintLayout constraintLayout2 = binding6.root;
                                                                        // Reached only when every lookup succeeded; each
                                                                        // failed lookup ends at the throw below instead.
                                                                        return constraintLayout2;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id left in i into a package:type/entry name, so the message
        // states exactly which view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i);
        // Failing here stops view creation, so the fragment never runs with a partial set of
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = this.ctx;
        // Stays false unless getPackageInfo returns, since a package that is not found throws
        // instead.
        boolean eduCornerInstalled = false;
        try {
            // Only whether the call throws NameNotFoundException matters here.
            context.getPackageManager().getPackageInfo("id.talmenix.dmeducorner", PackageManager.GET_ACTIVITIES);
            eduCornerInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // the app is not installed
        }
        ImageView imageView = this.eduCornerButton;
        // A found package gets the coloured icon, a missing one the greyscale variant.
        if (eduCornerInstalled) {
            imageView.setImageResource(R.drawable.ic_round_educorner);
        } else {
            imageView.setImageResource(R.drawable.ic_round_educorner_greyscale);
        }
        Context context2 = this.ctx;
        boolean nutriAssistInstalled = false;
        // Same probe as above, repeated for the package that the nutriAssist button represents.
        try {
            context2.getPackageManager().getPackageInfo("id.talmenix.dmnutriassist", PackageManager.GET_ACTIVITIES);
            nutriAssistInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // the app is not installed
        }
        ImageView imageView2 = this.nutriAssistButton;
        if (nutriAssistInstalled) {
            imageView2.setImageResource(R.drawable.ic_round_nutriassist);
        } else {
            imageView2.setImageResource(R.drawable.ic_round_nutriassist_greyscale);
        }
        ImageView imageView3 = this.mdAssistButton;
        // The MdAssist icon is never greyed, because this app's own package is
        // id.talmenix.dmmdassist.
        imageView3.setImageResource(R.drawable.ic_round_mdassist);
        // Action codes 0 to 4 must match the switch in AboutClickListener: 0 to 2 animate a round
        // button, 3 opens the terms page and 4 the website through the default branch.
        ImageView imageView4 = this.eduCornerButton;
        imageView4.setOnClickListener(new AboutClickListener(this, 0));
        ImageView imageView5 = this.nutriAssistButton;
        imageView5.setOnClickListener(new AboutClickListener(this, 1));
        ImageView imageView6 = this.mdAssistButton;
        imageView6.setOnClickListener(new AboutClickListener(this, 2));
        TextView textView = this.termsButton;
        textView.setOnClickListener(new AboutClickListener(this, 3));
        TextView textView2 = this.websiteButton;
        textView2.setOnClickListener(new AboutClickListener(this, 4));
    }

    /**
     * Static helper used by the animation listener; shows a short toast through the fragment's
     * stored context.
     */
    public static final void showToast(AboutFragment aboutFragment, String str) {
        Context context = aboutFragment.ctx;
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only attaches the install check and does not start the animation, so the caller must start
     * it afterwards. When bounceAnimation is null nothing is attached and the tap produces no
     * install check or toast.
     */
    public final void startClickAnimation(int id) {
        Animation animation = this.bounceAnimation;
        if (animation != null) {
            // setAnimationListener replaces any earlier listener, so whichever button was tapped
            // last decides what happens when the shared bounce ends.
            animation.setAnimationListener(new InstallCheckAnimationListener(id, this));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the binding built in onCreateView; a later onCreateView builds a fresh one.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * When a button's bounce ends, opens the matching app if it is installed,
     * otherwise shows a toast.
     */
    public static final class InstallCheckAnimationListener implements Animation.AnimationListener {
        /**
         * Id of the tapped view, compared at animation end with the ids of the three round
         * buttons.
         */
        public final int buttonId;
        /**
         * Fragment whose context, strings and button fields the check reads.
         */
        public final AboutFragment fragment;

        public InstallCheckAnimationListener(int buttonId, AboutFragment fragment) {
            this.buttonId = buttonId;
            this.fragment = fragment;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Set by whichever branch does not return early and shown once at the end.
            String message;
            AboutFragment aboutFragment = this.fragment;
            // Branches are tested in the order eduCorner, nutriAssist, mdAssist; an id matching
            // none of them returns without any toast.
            if (this.buttonId == aboutFragment.eduCornerButton.getId()) {
                Context context = aboutFragment.ctx;
                boolean installed = false;
                // The package is queried again at the end of the bounce, so an app installed or
                // removed since the icon was chosen is still reported as it is now.
                try {
                    context.getPackageManager().getPackageInfo("id.talmenix.dmeducorner", PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // the app is not installed
                }
                // When installed, a confirmation toast appears and then the app's launch intent is
                // started; the return skips the shared toast below.
                if (installed) {
                    AboutFragment.showToast(aboutFragment, aboutFragment.getString(R.string.educorner_already_installed));
                    Context context2 = aboutFragment.ctx;
                    // The launch intent from the package manager is copied into a new Intent
                    // before starting it.
                    Intent intent = new Intent(context2.getPackageManager().getLaunchIntentForPackage("id.talmenix.dmeducorner"));
                    context2.startActivity(intent);
                    return;
                }
                // Not installed: only the not-installed message is shown, and nothing is launched.
                message = aboutFragment.getString(R.string.educorner_not_installed);
            } else if (this.buttonId == aboutFragment.nutriAssistButton.getId()) {
                Context context3 = aboutFragment.ctx;
                boolean installed2 = false;
                try {
                    context3.getPackageManager().getPackageInfo("id.talmenix.dmnutriassist", PackageManager.GET_ACTIVITIES);
                    installed2 = true;
                } catch (PackageManager.NameNotFoundException e) {
                    // the app is not installed
                }
                if (installed2) {
                    AboutFragment.showToast(aboutFragment, aboutFragment.getString(R.string.nutriassist_already_installed));
                    Context context4 = aboutFragment.ctx;
                    Intent intent2 = new Intent(context4.getPackageManager().getLaunchIntentForPackage("id.talmenix.dmnutriassist"));
                    context4.startActivity(intent2);
                    return;
                }
                message = aboutFragment.getString(R.string.nutriassist_not_installed);
            } else if (this.buttonId == aboutFragment.mdAssistButton.getId()) {
                message = aboutFragment.getString(R.string.mdassist_already_installed);
            } else {
                return;
            }
            AboutFragment.showToast(aboutFragment, message);
        }

        /**
         * Only the end of the bounce matters, so repeat and start events are ignored.
         */
        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
