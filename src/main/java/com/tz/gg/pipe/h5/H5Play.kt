package com.tz.gg.pipe.h5

import com.alibaba.android.arouter.facade.template.IProvider

/** The H5 game player, a service found by its route. */
interface H5Play : IProvider
