package com.pelleren.libs.kt_lang.config
