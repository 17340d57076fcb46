/*
 * Base for screens. onCreate reads the two type arguments from the subclass's generic superclass,
 * creates the presenter and the model, gives the presenter this activity as its lifecycle owner
 * and sets the layout before the subclass hooks run. It registers a broadcast receiver when
 * filterActions returns any action, and registers with EventBus when a public @Subscribe method
 * exists; onDestroy undoes both. Helpers cover the status bar, one reused loading dialog, toasts,
 * starting activities with paired extras, and default network-failure handling.
 */
package com.norlenor.carservice.base

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.hjq.http.listener.OnHttpListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * 界面基类：P、M 由类型参数创建；顺序为 bindViewAndModel、initEveryOne、addListener
 */
abstract class BaseActivity<P : BasePresenter<*, *>, M : BaseModel> : ComponentActivity(), OnHttpListener {
    lateinit var mActivity: Activity
    lateinit var mPresenter: P
    lateinit var mModel: M
    private var loadDialog: Dialog? = null
    private var receiver: BroadcastReceiver? = null

    abstract fun getLayoutId(): Int
    abstract fun initEveryOne()
    open fun bindViewAndModel() {}
    abstract fun addListener()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this
        // This works only when the direct superclass is BaseActivity with concrete type arguments;
        // an intermediate generic subclass would change genericSuperclass.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // newInstance needs a public no-arg constructor on both P and M.
        mPresenter = (types[0] as Class<P>).newInstance()
        mModel = (types[1] as Class<M>).newInstance()
        mPresenter.owner = this
        setContentView(getLayoutId())
        bindViewAndModel()
        initEveryOne()
        addListener()
        // filterActions is called twice, so it must return the same actions each time.
        if (filterActions().isNotEmpty()) {
            val filter = IntentFilter()
            filterActions().forEach { filter.addAction(it) }
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Forwards to the activity's own onReceive, so a subclass overrides one method
                    // instead of building a receiver.
                    this@BaseActivity.onReceive(context, intent)
                }
            }
            // The overload with RECEIVER_NOT_EXPORTED exists from API 33 and marks the receiver as
            // not exported.
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
            else registerReceiver(receiver, filter)
        }
        // methods lists public methods, inherited ones included; EventBus throws on register when
        // a class has no subscriber methods.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { unregisterReceiver(it) }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Dismissing here keeps the dialog from staying attached to the destroyed window.
        dismissload()
    }

    /** 广播：子类返回要接收的 action */
    open fun filterActions(): Array<out String> = arrayOf()

    open fun onReceive(context: Context?, intent: Intent?) {}

    /** 白色状态栏、深色文字 */
    fun setDefaultBar() {
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** 内容延伸到状态栏下；darkFont 为深色文字 */
    fun setImmersiveStatusBar(darkFont: Boolean, color: Int) {
        window.statusBarColor = color
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                (if (darkFont) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
    }

    /** 加载框 */
    fun changeLoad(content: String?) {
        // A single dialog is created lazily and reused; each call swaps in a new TextView.
        val dialog = loadDialog ?: Dialog(this).also { loadDialog = it }
        val text = TextView(this)
        text.text = content ?: "加载中..."
        text.setPadding(60, 40, 60, 40)
        dialog.setContentView(text)
        dialog.show()
    }

    fun dismissload() {
        loadDialog?.dismiss()
    }

    fun shortToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /** 跳转，params 为 key, value 成对：String、Boolean 或 Serializable */
    fun starActivity(clazz: Class<*>, vararg params: Any?) {
        val intent = Intent(this, clazz)
        // Keys sit at even indices and each value follows its key. A trailing unpaired key is
        // ignored: 3 params give one pair, and 0 params give none.
        for (i in 0 until params.size - 1 step 2) {
            val key = params[i] as String
            when (val value = params[i + 1]) {
                is String -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value as Serializable?)
            }
        }
        startActivity(intent)
    }

    /**
     * BusinessCallback never calls the wrapped listener's onSucceed, so this empty default matters
     * only for listeners passed directly.
     */
    override fun onSucceed(result: Any?) {}

    /** 网络失败 */
    override fun onFail(e: Exception?) {
        dismissload()
        shortToast(e?.message)
    }
}
