package com.ixbetra.beatygri

object ResourceIds {
    const val btnBack = R.id.btnBack
    const val btnNext = R.id.btnNext
    const val btnShowDiff = R.id.btnShowDiff
    const val ivLeft = R.id.ivLeft
    const val ivRight = R.id.ivRight
    const val layoutCaozuo = R.id.layoutCaozuo
    const val layoutPoint = R.id.layoutPoint
    const val tvGuanka = R.id.tvGuanka
    const val tvDiff = R.id.tvDiff
}
