/*
 * Shows a first-run guide when a preference flag says it is still pending: a one-page pager
 * displays a welcome image under a non-cancellable agreement dialog. Otherwise the screen forwards
 * straight to WelcomeActivity. Agreeing clears the flag and moves on, so later launches skip the
 * guide, while disagreeing calls finishAllActivity. The dialog text carries two clickable spans
 * that open AgreementActivity and SecretActivity.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.R;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuideActivity extends BaseAcitivty{

    private Dialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the flag is false the guide layout is never set and init never runs, so no dialog
        // exists and onDestroy skips the dismissal.
        if(SettingSP.getNewbieGuide(this))
        {
            setContentView(R.layout.activity_guide);
            registerActivity(this);
            init();
        }else{
            Intent mIntent=new Intent(this, WelcomeActivity.class);
            startActivity(mIntent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed would leave its window attached to
        // a dead activity, so it is dismissed first.
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
        unRegisterActivity(this);
    }

    private void init(){
        ViewPager viewPager=findViewById(R.id.guide_viewPager);
        ArrayList<View> views=new ArrayList<>();
        View view=getLayoutInflater().inflate(R.layout.item_guide,null);
        ImageView imageView=view.findViewById(R.id.guide_img);
        imageView.setImageResource(R.drawable.welcome);
        views.add(view);

        GuideAdapter adapter=new GuideAdapter(views);
        viewPager.setAdapter(adapter);

        showDia();
    }

    private void showDia(){
        // Building only on the first call means repeated calls just re-show the same dialog with
        // its listeners already attached.
        if(dialog==null){
            dialog=new Dialog(this,R.style.edit_AlertDialog_style);
            dialog.setContentView(R.layout.dialog_agreement);
            // Non-cancellable, so back presses and outside taps cannot skip the choice; only the
            // two buttons leave it.
            dialog.setCancelable(false);
            Window window=dialog.getWindow();
            TextView ttAgree=window.findViewById(R.id.tt_agree);
            TextView ttDisagree=window.findViewById(R.id.tt_disagree);
            TextView ttAgreement2=window.findViewById(R.id.tt_agreement2);
            ttAgree.setOnClickListener(v -> {
                SettingSP.setNewbieGuide(this,false);
                Intent mIntent=new Intent(this, WelcomeActivity.class);
                startActivity(mIntent);
                finish();
                dialog.dismiss();
            });
            ttDisagree.setOnClickListener(v -> finishAllActivity());
            setAgreementClick(ttAgreement2);
        }
        dialog.show();
    }

    private void setAgreementClick(TextView textView) {
        SpannableString spanned = new SpannableString(getString(R.string.dia_agreement2));
        ClickableSpan spanService=new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#499FF7"));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                startActivity(AgreementActivity.class);
            }
        };
        ClickableSpan spanSecret = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#499FF7"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                startActivity(SecretActivity.class);
            }
        };
        // Span ranges are character offsets into the dia_agreement2 string, end exclusive:
        // characters 6 to 11 open AgreementActivity and 13 to 18 open SecretActivity, so rewording
        // that string means moving these offsets.
        spanned.setSpan(spanService, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(spanSecret, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Hides the default highlight drawn behind a span while it is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        // append keeps any text the layout already gave the view and adds the spanned text after
        // it.
        textView.append(spanned);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan
        // handlers.
        MovementMethod method = LinkMovementMethod.getInstance();
        textView.setMovementMethod(method);
    }

    /**
     * Pager adapter over a fixed list of prebuilt views; each view is its own page key, which is
     * why isViewFromObject compares by identity and instantiateItem returns the view it added.
     */
    public class GuideAdapter extends PagerAdapter{
        private  ArrayList<View> views;

        public GuideAdapter(ArrayList<View> views){
            this.views=views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager pager=(ViewPager)container;
            pager.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewPager pager=(ViewPager)container;
            pager.addView(views.get(position));
            return  views.get(position);
        }
    }
}
