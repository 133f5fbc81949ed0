// Stand-in for an unserved helper library's dp-to-px call; hands on to QMUI's QMUIDisplayHelper.
package d.b.a.o

import android.content.Context
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object e_2 {
    fun a(context: Context, dp: Int) = QMUIDisplayHelper.dp2px(context, dp)
}
