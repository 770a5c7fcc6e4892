/*
 * Tests the first-run agreement dialog that the guide screen shows. Its agreement text carries two
 * clickable spans, in text order, which open the user agreement and privacy policy screens;
 * disagreeing finishes both the guide and the open agreement screen, and the test also asserts
 * that the newbie-guide flag then reads true. Agreeing starts the welcome screen, and a guide
 * built again afterwards in the same test finishes at once and goes straight to welcome.
 */
package bus.cydavo.systech.com.gj.View.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bus.cydavo.systech.com.gj.Model.SharedPreference.SettingSP;
import bus.cydavo.systech.com.gj.R;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void agreementLinksOpenTheirTextsAndDisagreeClosesTheApp() {
        // Setting up the guide shows the dialog, so the latest dialog is the agreement one.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView links = dialog.findViewById(R.id.tt_agreement2);
        Spanned text = (Spanned) links.getText();
        // getSpans returns the spans in order of their position in the text, so index 0 is the
        // user agreement and index 1 the privacy policy.
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());

        // Clicking the span directly starts the agreement screen from the guide, which is then
        // built from that intent.
        spans[0].onClick(links);
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tt_title)).getText().toString());
        // More than 100 characters shows the agreement's full text was loaded, not just a heading.
        assertTrue(agreement.ttAgreement.getText().length() > 100);
        spans[1].onClick(links);
        assertEquals(SecretActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        dialog.findViewById(R.id.tt_disagree).performClick();
        // Disagreeing closes the agreement screen opened earlier as well as the guide itself.
        assertTrue(guide.isFinishing() && agreement.isFinishing());
        assertTrue(SettingSP.getNewbieGuide(guide));
    }

    @Test
    public void afterAgreeingTheNextStartGoesStraightToWelcome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_agree).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The choice made above persists, so the new instance neither waits nor shows the dialog.
        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
