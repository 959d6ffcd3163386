/*
 * Shows a splash screen and, two seconds after creation, opens MainActivity in its place. onCreate
 * sets mContext and the content view, and onPostCreate, which runs after it, starts the timed
 * switch that reads mContext.
 */
package com.lannofen.speedtestmaster

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import bindings.RootBinding
import com.lannofen.speedtestmaster.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Objects

class FullscreenActivity:AppCompatActivity() {
    /**
     * Holds this activity; it is assigned in onCreate before the coroutine in onPostCreate reads
     * it, so it is initialized by then.
     */
    lateinit var mContext: Context

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext=this@FullscreenActivity

        val rootView = this@FullscreenActivity.layoutInflater.inflate(
            R.layout.activity_fullscreen, null, false
        )
        Objects.requireNonNull(rootView, "rootView")
        // The cast throws ClassCastException if the root of the inflated layout is not a
        // ConstraintLayout.
        setContentView(
            RootBinding(rootView as ConstraintLayout, 12).root
        )
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Show the splash screen for two seconds, then open the main screen; the wait ends with
        // this activity (rotation, Back), and a recreated splash starts its own.
        lifecycleScope.launch {
            delay(2000)
            val intent= Intent(mContext,MainActivity::class.java)
            startActivity(intent)
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish()
        }
    }
}
