package com.pelleren.libs.kt_lang.market_place.market_add_cart
