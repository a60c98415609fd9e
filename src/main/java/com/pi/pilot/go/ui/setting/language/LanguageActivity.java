/*
 * Language selection screen. onCreate inflates the data-bound layout and sets the title. It then
 * initialises a LanguageViewModel with this activity as Context and a LanguageSelectListener, and
 * binds it. Only the binding holds the view model, and no attach or detach calls are made.
 */
package com.pi.pilot.go.ui.setting.language;

import app.setting.language.LanguageSelectListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.image.base.BaseActivity;
import app.ui.base.TitleBarHelper;

import com.pi.pi8895.R;
import com.pi.pilot.go.databinding.ActivityLanguageBinding;

public class LanguageActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageBinding binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new TitleBarHelper().initWithTitleRes(this, R.string.setting_app_language);
        applyTopMargin(binding.topLayout);
        LanguageViewModel viewModel = new LanguageViewModel();
        // init loads the displayed language from LanguageHelper before the binding receives the
        // view model.
        viewModel.init(this, new LanguageSelectListener(this));
        binding.setViewModel(viewModel);
    }
}
