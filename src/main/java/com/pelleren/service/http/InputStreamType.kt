/*
 * Declares two constants, Input_2015_2018 and Input_2018_2021, and no other members.
 */
package com.pelleren.service.http

enum class InputStreamType {
    Input_2015_2018,
    Input_2018_2021
}
