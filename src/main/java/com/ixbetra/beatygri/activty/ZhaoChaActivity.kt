/*
 * Runs a spot-the-difference screen where two pictures are shown and the player taps layoutPoint
 * to find where they differ. Level assets sit in index-aligned lists filled by initLevelData. The
 * nine possible hit spots are computed from layoutPoint's measured size when the window first
 * gains focus, and that step also triggers the first showLevel. showLevel turns the current
 * level's index list into currentDiffPoints, and each finger release is tested against that list
 * to place either a lasting correct marker or a wrong marker that disappears after a second.
 */
package com.ixbetra.beatygri.activty

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.ixbetra.beatygri.R
import com.ixbetra.beatygri.base.BaseActivity
import com.ixbetra.beatygri.entity.PointEntity
import com.ixbetra.beatygri.util.LevelDataSource

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlin.math.pow

class ZhaoChaActivity : BaseActivity() {

    /**
     * Zero-based level index shared by showLevel, the Next button and the reveal button; it must
     * stay below the size of every per-level list and of levelNames.
     */
    private var currentIndex = 0
    private val leftImages = mutableListOf<Int>()
    private val rightImages = mutableListOf<Int>()
    private val answerImages = mutableListOf<Int>()
    private val diffCounts = mutableListOf<Int>()
    /**
     * Nine spots in layoutPoint pixel coordinates, filled once on first focus; a level refers to
     * them by position 0 to 8.
     */
    private val points = mutableListOf<PointEntity>()
    /**
     * One entry per level, each holding positions into points; a value outside 0 to 8 would fail
     * in showLevel when it reads points.
     */
    private val levelDiffIndices = LevelDataSource.levelDiffIndices()
    /**
     * Rebuilt by showLevel for each level; until the first showLevel it is empty, so every tap
     * before then counts as a miss.
     */
    private val currentDiffPoints = mutableListOf<PointEntity>()
    /**
     * Display names for the title, read by currentIndex, so there must be at least as many names
     * as levels.
     */
    private val levelNames = arrayOf(
        "一",
        "二",
        "三",
        "四",
        "五",
        "六",
        "七",
        "八",
        "九",
        "十",
        "十一",
        "十二",
        "十三",
        "十四",
        "十五",
        "十六",
        "十七",
        "十八",
        "十九",
        "二十"
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_zhaocha
    }

    override fun bindListeners() {
        findViewById<QMUIAlphaImageButton>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<QMUIAlphaImageButton>(R.id.btnNext).setOnClickListener {
            // Stops at the last index of leftImages: with 20 levels, index 19 shows the toast
            // instead of advancing.
            if (currentIndex < leftImages.size - 1) {
                currentIndex++
                showLevel()
            } else {
                Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show()
            }
        }

        // Fills the level lists before any click can read them by currentIndex.
        initLevelData()
        findViewById<QMUIAlphaImageButton>(R.id.btnShowDiff).setOnClickListener {
            // Only the left picture is swapped for the answer image, and tap markers stay in
            // place; showLevel restores the left picture and the hidden controls on the next
            // level.
            findViewById<ImageView>(R.id.ivLeft).setBackgroundResource(answerImages[currentIndex])
            findViewById<ConstraintLayout>(R.id.layoutCaozuo).visibility = View.GONE
            findViewById<QMUIAlphaImageButton>(R.id.btnShowDiff).visibility = View.GONE
        }

        // Only the release decides a hit, so a drag is judged where the finger lifts. The touch
        // coordinates are relative to layoutPoint, the same space as the stored spots.
        findViewById<FrameLayout>(R.id.layoutPoint).setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // The hit radius is 30 dp converted to pixels, so the tolerance is the same
                // physical size on any screen density.
                val point = findClosestPoint(PointF(motionEvent.x, motionEvent.y), QMUIDisplayHelper.dp2px(activity, 30))
                if (point != null) {
                    addCorrectMarker(point.x, point.y)
                } else {
                    addWrongMarker(motionEvent.x, motionEvent.y)
                }
            }
            // Consuming every event, including ACTION_DOWN, is what lets the view go on to receive
            // the ACTION_UP for the gesture.
            true
        }
    }

    /**
     * The nine candidate spots are built once here because layoutPoint's measured size is only known
     * once the window has been laid out. They are pixel positions inside layoutPoint, inset 20 px
     * from the edges. For a 600×400 layout the spots are (20,20), (300,20), (580,20), (580,200),
     * (580,380), (300,380), (20,380), (20,200) and (300,200).
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The isEmpty check means spots are built and the first level is shown only once; later
        // focus gains, such as after a dialog closes, keep the current level and its markers.
        if (hasFocus && points.isEmpty()) {
            val view_w = findViewById<FrameLayout>(R.id.layoutPoint).measuredWidth
            val view_h = findViewById<FrameLayout>(R.id.layoutPoint).measuredHeight
            val middlePointW = view_w / 2
            val rightAlignLineX = view_w - 20
            val middlePointH = view_h / 2
            val bottomAlignLineY = view_h - 20
            points.add(PointEntity(20, 20))//top-left
            points.add(PointEntity(middlePointW, 20))//top-center
            points.add(PointEntity(rightAlignLineX, 20))//top-right
            points.add(PointEntity(rightAlignLineX, middlePointH))//middle-right
            points.add(PointEntity(rightAlignLineX, bottomAlignLineY))//bottom-right
            points.add(PointEntity(middlePointW, bottomAlignLineY))//bottom-center
            points.add(PointEntity(20, bottomAlignLineY))//bottom-left
            points.add(PointEntity(20, middlePointH))//middle-left
            points.add(PointEntity(middlePointW, middlePointH))//middle-center

            // The first level is shown only after points exist, because showLevel reads points by
            // index.
            showLevel()
        }
    }

    /**
     * Entry i of leftImages, rightImages, answerImages and diffCounts all belong to level i, so
     * adding a level means appending to each list, to levelNames and to the level indices at the
     * same position.
     */
    private fun initLevelData() {
        leftImages.add(R.mipmap.v1q1)
        leftImages.add(R.mipmap.v2q1)
        leftImages.add(R.mipmap.v3q1)
        leftImages.add(R.mipmap.v4q1)
        leftImages.add(R.mipmap.v5q1)
        leftImages.add(R.mipmap.v6q1)
        leftImages.add(R.mipmap.v7q1)
        leftImages.add(R.mipmap.v8q1)
        leftImages.add(R.mipmap.v9q1)
        leftImages.add(R.mipmap.v10q1)
        leftImages.add(R.mipmap.v11q1)
        leftImages.add(R.mipmap.v12q1)
        leftImages.add(R.mipmap.v13q1)
        leftImages.add(R.mipmap.v14q1)
        leftImages.add(R.mipmap.v15q1)
        leftImages.add(R.mipmap.v16q1)
        leftImages.add(R.mipmap.v17q1)
        leftImages.add(R.mipmap.v18q1)
        leftImages.add(R.mipmap.v19q1)
        leftImages.add(R.mipmap.v20q1)

        rightImages.add(R.mipmap.v1q2)
        rightImages.add(R.mipmap.v2q2)
        rightImages.add(R.mipmap.v3q2)
        rightImages.add(R.mipmap.v4q2)
        rightImages.add(R.mipmap.v5q2)
        rightImages.add(R.mipmap.v6q2)
        rightImages.add(R.mipmap.v7q2)
        rightImages.add(R.mipmap.v8q2)
        rightImages.add(R.mipmap.v9q2)
        rightImages.add(R.mipmap.v10q2)
        rightImages.add(R.mipmap.v11q2)
        rightImages.add(R.mipmap.v12q2)
        rightImages.add(R.mipmap.v13q2)
        rightImages.add(R.mipmap.v14q2)
        rightImages.add(R.mipmap.v15q2)
        rightImages.add(R.mipmap.v16q2)
        rightImages.add(R.mipmap.v17q2)
        rightImages.add(R.mipmap.v18q2)
        rightImages.add(R.mipmap.v19q2)
        rightImages.add(R.mipmap.v20q2)

        answerImages.add(R.mipmap.v1r)
        answerImages.add(R.mipmap.v2r)
        answerImages.add(R.mipmap.v3r)
        answerImages.add(R.mipmap.v4r)
        answerImages.add(R.mipmap.v5r)
        answerImages.add(R.mipmap.v6r)
        answerImages.add(R.mipmap.v7r)
        answerImages.add(R.mipmap.v8r)
        answerImages.add(R.mipmap.v9r)
        answerImages.add(R.mipmap.v10r)
        answerImages.add(R.mipmap.v11r)
        answerImages.add(R.mipmap.v12r)
        answerImages.add(R.mipmap.v13r)
        answerImages.add(R.mipmap.v14r)
        answerImages.add(R.mipmap.v15r)
        answerImages.add(R.mipmap.v16r)
        answerImages.add(R.mipmap.v17r)
        answerImages.add(R.mipmap.v18r)
        answerImages.add(R.mipmap.v19r)
        answerImages.add(R.mipmap.v20r)

        diffCounts.add(4)
        diffCounts.add(4)
        diffCounts.add(4)
        diffCounts.add(5)
        diffCounts.add(4)
        diffCounts.add(5)
        diffCounts.add(4)
        diffCounts.add(6)
        diffCounts.add(4)
        diffCounts.add(4)
        diffCounts.add(4)
        diffCounts.add(5)
        diffCounts.add(5)
        diffCounts.add(4)
        diffCounts.add(4)
        diffCounts.add(5)
        diffCounts.add(5)
        diffCounts.add(5)
        diffCounts.add(5)
        diffCounts.add(4)


    }

    private fun addCorrectMarker(x: Int, y: Int) {
        val inflater = LayoutInflater.from(context)
        val layoutPoint =
            findViewById<FrameLayout>(R.id.layoutPoint)
        val layout = inflater.inflate(
            R.layout.point_correct_layout,
            layoutPoint,
            false
        )
        // inflate with attachToRoot false still builds FrameLayout params from the marker layout,
        // which is why this cast to FrameLayout.LayoutParams holds.
        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
        // The marker is placed at the stored spot, not at the tap. It is shifted up and left by
        // the same QMUIDisplayHelper.dp2px(activity, 30) value used as the hit radius.
        layoutParams.leftMargin = x - QMUIDisplayHelper.dp2px(activity, 30)
        layoutParams.topMargin = y - QMUIDisplayHelper.dp2px(activity, 30)
        findViewById<FrameLayout>(R.id.layoutPoint).addView(
            layout,
            layoutParams
        )
    }

    private fun addWrongMarker(x: Float, y: Float) {
        val inflater = LayoutInflater.from(context)
        val layoutPoint =
            findViewById<FrameLayout>(R.id.layoutPoint)
        val layout = inflater.inflate(
            R.layout.point_wrong_layout,
            layoutPoint,
            false
        )
        val layoutParams = layout.layoutParams as FrameLayout.LayoutParams
        // The wrong marker sits at the tap itself, truncated to whole pixels; for example, a tap
        // at (150.7, 80.2) with a 90 px offset gives margins (60, -10), and a negative margin just
        // lets the marker extend past the edge.
        layoutParams.leftMargin = x.toInt() - QMUIDisplayHelper.dp2px(activity, 30)
        layoutParams.topMargin = y.toInt() - QMUIDisplayHelper.dp2px(activity, 30)
        findViewById<FrameLayout>(R.id.layoutPoint).addView(
            layout,
            layoutParams
        )

        // The miss marker removes itself after 1000 ms, while correct markers stay until showLevel
        // clears layoutPoint.
        findViewById<FrameLayout>(R.id.layoutPoint).postDelayed({
            findViewById<FrameLayout>(R.id.layoutPoint).removeView(layout)
        }, 1000)

    }

    /***
     *
    找到 理想的不同点
     */
    private fun findClosestPoint(motionPoint: PointF, base: Int): PointEntity? {
        // The first spot within range, in level-list order, is returned rather than the nearest
        // one, so where two spots are both within the radius the earlier one wins.
        for (point in currentDiffPoints) {
            // Squared distances are compared, so no square root is needed; with base 90 and spot
            // (300,20), a tap at (310,25) gives 100 + 25 = 125, which is within 8100, so it is a
            // hit.
            if ((motionPoint.x - point.x).toDouble().pow(2.0) + (motionPoint.y - point.y).toDouble().pow(2.0) <= base.toDouble().pow(2.0)) {
                return point
            }
        }
        // null means no difference spot lies within base pixels, and the caller shows a wrong
        // marker.
        return null
    }

    private fun showLevel() {
        // The title text is read from levelNames at currentIndex, so a level beyond the array
        // fails here first.
        findViewById<TextView>(R.id.tvGuanka).text = "第${levelNames[currentIndex]}关"
        findViewById<ImageView>(R.id.ivLeft).setBackgroundResource(leftImages[currentIndex])
        findViewById<ImageView>(R.id.ivRight).setBackgroundResource(rightImages[currentIndex])

        // Clearing first keeps spots from the previous level from counting as hits.
        currentDiffPoints.clear()
        //本关对应的正确的不同点
        val diffIndexArray = levelDiffIndices[currentIndex]
        for (diffIndex in diffIndexArray) {
            currentDiffPoints.add(points[diffIndex])
        }

        // The count shown to the player is the number of spots taken from the level's index list.
        findViewById<TextView>(R.id.tvDiff).text =
            "本关卡共有${currentDiffPoints.size}处不同"
        // Makes the controls visible again after the reveal button hid them on the previous level.
        findViewById<ConstraintLayout>(R.id.layoutCaozuo).visibility = View.VISIBLE
        findViewById<QMUIAlphaImageButton>(R.id.btnShowDiff).visibility = View.VISIBLE
        //需要移除所有的标记
        findViewById<FrameLayout>(R.id.layoutPoint).removeAllViews()
    }
}
