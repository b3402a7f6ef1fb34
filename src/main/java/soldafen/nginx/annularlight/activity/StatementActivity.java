/*
 * First-run consent screen. It shows two sentences: one with user-agreement and privacy links, one
 * with an AI-terms link. Each link is blue, has no underline, and opens its page in WebActivity;
 * TextUtil.isZh picks the Chinese or English page at click time. Agreeing stores isFirst=false in
 * the "banner" preferences. It then opens FusionMainActivity when the App has a nonzero networkId,
 * and otherwise the intent built by ActivityRouter. Declining finishes the screen without storing
 * anything. The url field is shared by all three link handlers and rewritten on each click.
 */
package soldafen.nginx.annularlight.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;

import unnamed.ActivityRouter;
import unnamed.SpUtils2;
import unnamed.StatusBarInsets;
import unnamed.TextUtil;

public class StatementActivity extends AppCompatActivity {
    /**
     * Page address of the link clicked most recently; each handler sets it just before starting
     * WebActivity.
     */
    private String url;
    private TextView agreementView,aiAgreementView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement);
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(this);
        StatusBarInsets.INSTANCE.applyContentSystemBarInsets(findViewById(R.id.rootview));
        agreementView = findViewById(R.id.tv_statement_click_view);
        aiAgreementView=findViewById(R.id.tv_statement_click_view_ai);
        findViewById(R.id.btn_out).setOnClickListener(v -> {
            finish();
        });
        // Only the selected state differs between the two buttons: agree is drawn selected and
        // leave is not.
        findViewById(R.id.btn_agree).setSelected(true);
        findViewById(R.id.btn_out).setSelected(false);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            SpUtils2.getInstance("banner").put("isFirst", false);
            // A null App instance and a networkId of 0 both take the ActivityRouter path.
            if (App.getInstance() != null && App.getInstance().networkId != 0) {
                startActivity(new Intent(this, FusionMainActivity.class));
            } else {
                startActivity(ActivityRouter.createIntent(this));
            }
            finish();
        });
        showAgreementAndPrivacy();
        showAgreementAndPrivacyAi();
    }

    private void showAgreementAndPrivacy() {
        String agree = getResources().getString(R.string.user_agreement);
        String privacy = getResources().getString(R.string.user_privarte);
        // Both localized labels are put into the sentence, and their positions are then found by
        // searching the formatted text, so a translation may place them anywhere.
        String content = getString(R.string.statement_and_terms_11, agree, privacy);
        agreementView.setText(content);

        // indexOf returns the first occurrence, so the span lands on the first place a label's
        // text appears. If either label is missing, the method returns early and the view keeps
        // the plain, unlinked text set above.
        final int agreementStart = content.indexOf(agree);
        final int privacyStart = content.indexOf(privacy);
        if (agreementStart < 0 || privacyStart < 0) {
            return;
        }
        // Ends are exclusive, e.g. a 14-character label starting at 20 covers characters 20 to 33
        // and ends at 34.
        final int agreementEnd = agreementStart + agree.length();
        final int privacyEnd = privacyStart + privacy.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.soldafen_blue, null)), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.soldafen_blue, null)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The page is chosen inside onClick, so the locale at the moment of the click decides
        // which language opens.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (TextUtil.isZh(StatementActivity.this)) {
                    //个人协议
                    url = "https://cn.lightapp.example/appserver/UserAgreement.html";
                } else {
                    //individual terms of personal
                    url = "https://cn.lightapp.example/appserver/UserAgreement_EN.html";
                }
                Intent intent = new Intent(StatementActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Only the underline is removed here; the link colour comes from the
            // ForegroundColorSpan on the same range.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (TextUtil.isZh(StatementActivity.this)) {
                    //个人隐私
                    url = "https://cn.lightapp.example/appserver/PrivacyPolicy.html";
                } else {
                    //Personal privacy
                    url = "https://cn.lightapp.example/appserver/Privacypolicyen.html";
                }
                Intent intent = new Intent(StatementActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tapped link from flashing a coloured background.
        agreementView.setHighlightColor(Color.TRANSPARENT);
        // 设置点击事件有效 ，一定要设置MovementMethod，否则点击无效
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // The spanned text replaces the plain text set earlier; without the movement method above,
        // the ClickableSpans would not respond.
        agreementView.setText(spannableString);
    }

    private void showAgreementAndPrivacyAi(){
        String ai=getResources().getString(R.string.ai_polic_content_11);

        // Uses the same approach as the first sentence, with one label; if the label is not found,
        // the view keeps the plain text.
        String content=getString(R.string.ai_polic_content,ai);
        aiAgreementView.setText(content);


        final int aigreementStart=content.indexOf(ai);

        if(aigreementStart<0){
            return;
        }

        final int aigreementEnd=aigreementStart+ai.length();

        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.soldafen_blue, null)), aigreementStart, aigreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (TextUtil.isZh(StatementActivity.this)) {
                    //个人协议
                    url = "https://support.lightapp.example/appserver/AI_Assistant_Terms_Disclaimers_cn.html";
                } else {
                    //individual terms of personal
                    url = "https://support.lightapp.example/appserver/AI_Assistant_Terms_Disclaimers_en.html";
                }
                Intent intent = new Intent(StatementActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_URL", url);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, aigreementStart, aigreementEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Same transparent highlight and LinkMovementMethod setup as for the first sentence,
        // needed for the AI link to respond to taps.
        aiAgreementView.setHighlightColor(Color.TRANSPARENT);
        // 设置点击事件有效 ，一定要设置MovementMethod，否则点击无效
        aiAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        aiAgreementView.setText(spannableString);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
