/*
 * Dialog-style activity that hosts the share fragment for one platform. createIntent and
 * createIntentWithSuccess put the platform type, file entity and success flag into extras, and
 * onCreate reads them back. onCreate then sets the title from getShareLabel and adds the fragment
 * from createFragment into the container, tagged with the platform type as a string. That tag lets
 * a recreated activity reuse the restored fragment instead of adding a second one, and it lets
 * handleBackPress find the fragment. Activity results are passed on to the current fragment.
 */
package com.pi.pilot.go.ui.control.gallery.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pi.pi8895.R;
import com.pi.pilot.open.core.entity.PiFileEntries;

import app.live.view.BaseShareFragment;
import app.messaging.WeChatShareFragment;
import app.ui.base.BaseDialogActivity;
import app.ui.base.TitleBarHelper;
import legacy.LegacyShareFragment;
import com.pi.pilot.core.media.util.LogHelper;
import messaging.MessageShareFragment;

public class ShareActivity extends BaseDialogActivity {


    public static final String TAG9 = "ShareActivity";
    /**
     * Set either from the restored fragment or by showFragment; onActivityResult forwards results
     * to it.
     */
    public Fragment currentFragment;
    public int platformType = 0;
    /**
     * Read from the extras in onCreate and passed only to the legacy fragment used for platform 1.
     */
    public boolean isSuccess;

    public static Intent createIntent(Context context, int platformType, PiFileEntries.PiFileEntity fileEntity) {
        return createIntentWithSuccess(context, platformType, fileEntity, false);
    }


    /**
     * The keys "PLATFORM_TYPE", "FILE_ENTITY" and "IS_SUCCESS" must match the ones read back in
     * onCreate.
     */
    public static Intent createIntentWithSuccess(Context context, int platformType, PiFileEntries.PiFileEntity fileEntity, boolean isSuccess) {
        Intent intent = new Intent(context, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("PLATFORM_TYPE", platformType);
        bundle.putParcelable("FILE_ENTITY", fileEntity);
        bundle.putBoolean("IS_SUCCESS", isSuccess);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    public void handleBackPress() {
        // Uses the same tag as showFragment; for example, platform 7 is tagged "7".
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(platformType));

        if (fragment instanceof BaseShareFragment) {
            BaseShareFragment baseFragment = (BaseShareFragment) fragment;
            // When the fragment reports canShare, the back press goes to the fragment with true
            // and the activity stays open; otherwise the default back handling runs.
            if (baseFragment.canShare()) {
                baseFragment.onBackStateChanged(true);
                return;
            }
        }

        super.handleBackPress();
    }

    public final Fragment createFragment(int platform, PiFileEntries.PiFileEntity fileEntity) {

        // Types 2 and 3 have labels in getShareLabel but no case here, so they fall to default and
        // get an empty Fragment.
        switch (platform) {
            case 1: // Facebook
                return LegacyShareFragment.newInstance(isSuccess);
            case 5: // WeChat moments
            case 4: // WeChat
                return WeChatShareFragment.newInstance(platform, fileEntity);
            case 7: // Kwai
                return MessageShareFragment.newInstance(fileEntity);
            default:
                return new Fragment();
        }


    }

    /**
     * Any type without a case, including the default 0, gives an empty title.
     */
    public final String getShareLabel(final int type) {
        switch (type) {
            case 1:
                return getString(R.string.share_to_fb);
            case 5:
                return getString(R.string.share_to_wechat_moments);
            case 3:
                return getString(R.string.share_to_youtobe);
            case 2:
                return getString(R.string.share_to_sina);
            case 4:
                return getString(R.string.share_to_wechat);
            case 7:
                return getString(R.string.share_to_kwai);
        }
        return "";
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogHelper.d(TAG9, "onActivityResult requestCode=" + requestCode + " ,resultCode= " + resultCode +
                ",data=" + data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        applyTopMargin(findViewById(R.id.top_layout));
        PiFileEntries.PiFileEntity fileEntity = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            // If the extras are missing, platformType stays 0, fileEntity stays null and isSuccess
            // stays false.
            platformType = getIntent().getExtras().getInt("PLATFORM_TYPE", 0);
            fileEntity = getIntent().getExtras().getParcelable("FILE_ENTITY");
            isSuccess = getIntent().getExtras().getBoolean("IS_SUCCESS");
        }
        new TitleBarHelper().initWithTitleText(ShareActivity.this, getShareLabel(platformType));
        // A lookup happens only on recreation; on first creation savedInstanceState is null, so a
        // new fragment is always added.
        Fragment restored = savedInstanceState != null
                ? getSupportFragmentManager().findFragmentByTag(String.valueOf(this.platformType)) : null;
        if (restored != null) {
            currentFragment = restored;
        } else {
            showFragment(this.platformType, fileEntity);
        }
    }


    public final void showFragment(int platformType, PiFileEntries.PiFileEntity fileEntity) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        currentFragment = createFragment(platformType, fileEntity);

        fragmentTransaction.add(R.id.fl_platform, currentFragment, String.valueOf(platformType));
        // commitAllowingStateLoss lets the add go through even after state has been saved; in that
        // case the transaction is not kept in the saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }


}
