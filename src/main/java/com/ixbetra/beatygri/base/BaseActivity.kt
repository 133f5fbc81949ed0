package com.ixbetra.beatygri.base

typealias BaseActivity = com.ixbetra.beatygri.d.BaseActivity
