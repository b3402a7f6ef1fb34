/*
 * Shows an explanation page whose text turns one key phrase into a blue, underlined link that
 * opens the web guide in WebActivity. initData makes the status bar translucent and pushes the
 * title bar below it. initViewObservable then rebuilds the explain text as a span, so the layout
 * must already have filled explainText.
 */
package soldafen.nginx.annularlight.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import soldafen.nginx.annularlight.App;
import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.activity.WebActivity;
import soldafen.nginx.annularlight.viewmodel.NoDeviceFoundExplainViewModel;

import unnamed.LocaleUtils;
import unnamed.NoDeviceFoundExplainBinding;
import unnamed.StatusBarInsets;

public class NoDeviceFoundExplainFragment extends PortraitBaseFragment<NoDeviceFoundExplainBinding, NoDeviceFoundExplainViewModel>  {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_no_device_found_explain;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        StatusBarInsets.INSTANCE.setStatusBarTranslucent(getActivity());
        StatusBarInsets.INSTANCE.setStatusBarMarginAndHeight(binding.titleBar, 10,App.getInstance().mApplication);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        initClickEvent();

    }

    private void initClickEvent() {
        // The span is built from the text the layout set, so the phrase must already be present in
        // explainText.
        String hintStr = binding.explainText.getText().toString();
        String imgStr = getResources().getString(R.string.no_device_found_explain_find_key);
        // The find-key string must occur in the text, because target is used as the span start;
        // for "Tap Find key now" and "Find key", target is 4 and both spans cover 4 to 12.
        int target = hintStr.indexOf(imgStr);
        SpannableString ss = new SpannableString(hintStr);
        // 设置文字的前景色
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.soldafen_blue,null)), target, target + imgStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The page language follows the app locale through the lang query parameter.
                String url = "https://guide.example/appserver/bluetoothGuild/bluetoothGuide.HTML?lang=" + LocaleUtils.getWebLocaleString();
                Intent intent = new Intent(requireContext(), WebActivity.class);
                // The web page title is the same phrase as the link text.
                intent.putExtra("KEY_TITLE", getString(R.string.no_device_found_explain_find_key));
                intent.putExtra("KEY_URL", url);
                intent.putExtra("KEY_BACKGROUND_COLOR", getResources().getColor(R.color.background_color));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置下划线
                ds.setUnderlineText(true);
            }
        };
// 使用clickableSpan替换Spannable的特定范围
        ss.setSpan(clickableSpan, target, target + imgStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight stops a colored block from flashing over the link when it is
        // tapped.
        binding.explainText.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
        // onClick would never run.
        binding.explainText.setMovementMethod(LinkMovementMethod.getInstance());
        // The plain text is replaced with the styled copy that carries both spans.
        binding.explainText.setText(ss);
    }
}
