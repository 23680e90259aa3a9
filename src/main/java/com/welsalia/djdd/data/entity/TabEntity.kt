package com.welsalia.djdd.data.entity

import androidx.annotation.DrawableRes
import com.flyco.tablayout.listener.CustomTabEntity

/** A tab of the main screen: its title and its icons when selected and not. */
data class TabEntity(
    val title: String,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int,
) : CustomTabEntity {
    /**
     * These are the getters CustomTabEntity requires. The icons are drawable resource ids.
     */
    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
