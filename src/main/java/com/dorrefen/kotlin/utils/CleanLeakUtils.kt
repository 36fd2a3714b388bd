/*
 * Clears references that the system InputMethodManager holds to views of a context that is being
 * destroyed. It does this by reflection on three of the manager's private fields. Callers pass the
 * context that is going away; a null context does nothing.
 */
package com.dorrefen.kotlin.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field

/**
 * 功能：单例模式
 **/
object CleanLeakUtils {


    fun fixInputMethodManagerLeak(destContext: Context?) {
        if (destContext == null) {
            return;
        }
        val imm: InputMethodManager =
            destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        val arr =
            arrayOf("mCurRootView", "mServedView", "mNextServedView");
        var field: Field? = null;
        var fieldValue: Any? = null;
        // Fields are tried in array order. If reading or writing one fails, the stack trace is
        // printed and the loop moves on to the next name.
        for (fieldName in arr) {
            try {
                field = imm.javaClass.getDeclaredField(fieldName);
                // The fields are private, so they must be made accessible before get and set work.
                if (field.isAccessible === false) {
                    field.isAccessible = true ;
                }
                fieldValue = field.get(imm);
                // Only a View value is examined. A null or non-View value moves on to the next
                // field name.
                if (fieldValue != null && fieldValue is View) {
                    val view: View = fieldValue;
                    if (view.getContext() === destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的
                        field.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
                        break ;
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace();
            }
        }
    }
}
