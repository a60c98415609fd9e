/*
 * Shows the dialog-styled screen for RTMP authentication. createIntent packs the open flag, user
 * name and password into the launch intent, and onCreate reads them back and hands them to a
 * SetAuthorizedViewModel bound to the layout.
 */
package com.pi.pilot.go.ui.control.live.platform.rtmp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.ui.base.BaseDialogActivity
import app.ui.base.TitleBarHelper
import com.pi.pi8895.R
import com.pi.pilot.go.databinding.ActivitySetAuthorizedBinding

class SetAuthorizedActivity: BaseDialogActivity() {

    companion object {
        private const val AUTH_IS_OPEN = "AUTH_IS_OPEN" // 认证是否打开
        private const val AUTH_USER_NAME = "AUTH_USER_NAME" // 用户名
        private const val AUTH_PASSWORD = "AUTH_PASSWORD" // 密码

        /**
         * The keys written here are the ones onCreate reads, so an activity started another way
         * gets the defaults false and empty strings.
         */
        fun createIntent(context: Context, isOpen: Boolean, userName: String, password: String): Intent { // 创建 Intent 的静态方法
            val intent = Intent(context, SetAuthorizedActivity::class.java)
            // extra 属性：用来存放一堆「键值对（key-value）数据」
            intent.putExtra(AUTH_IS_OPEN, isOpen)
            intent.putExtra(AUTH_USER_NAME, userName)
            intent.putExtra(AUTH_PASSWORD, password)
            return intent // 返回一个页面Intent
        }
    }

    var viewModel: SetAuthorizedViewModel? = null // 声明一个SetAuthorizedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState) // 继承创建这一事件
        val binding = ActivitySetAuthorizedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        applyTopMargin(binding.innerView)
        val titleBarHelper = TitleBarHelper() // 创建一个标题栏左右按钮的帮助类对象
        titleBarHelper.initWithTitleRes(this, R.string.live_rtmp_auth)

        var isOpen = false // 认证是否被打开
        var userName = ""  // 用户名
        var password = ""  // 密码
        if (null != intent) {
            isOpen = getIntent().getBooleanExtra(AUTH_IS_OPEN, isOpen)
            // A missing string extra becomes an empty string, so neither value passed on from here
            // is null.
            userName = getIntent().getStringExtra(AUTH_USER_NAME) ?: ""
            password = getIntent().getStringExtra(AUTH_PASSWORD) ?: ""
        }
        // The boolean becomes the Int that openState uses: true gives 1 and false gives 0.
        viewModel = SetAuthorizedViewModel(this, if (isOpen) 1 else 0, userName, password)
        viewModel?.attachView(this)
        binding.setViewModel(viewModel)
    }
}
