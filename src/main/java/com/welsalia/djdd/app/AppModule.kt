/*
 * Registers the app's object graph with Koin: one Moshi and one backend API client for the whole
 * process, plus a factory for each screen's view model. The API client is created from the same
 * Moshi, so request, response and error parsing all share its adapters.
 */
package com.welsalia.djdd.app

import app.viewmodel.AuditTheaterViewModelFactory
import app.viewmodel.DramaViewModelFactory
import app.viewmodel.HomeViewModelFactory
import app.viewmodel.LeadViewModelFactory
import app.viewmodel.LittleVideoViewModelFactory
import app.viewmodel.MainViewModelFactory
import app.viewmodel.MineViewModelFactory
import app.viewmodel.MyFollowViewModelFactory
import app.viewmodel.TeenagerModeViewModelFactory
import app.viewmodel.TheaterViewModelFactory
import app.viewmodel.VipViewModelFactory
import android.os.Bundle
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's Koin definitions: JSON, the backend, and the view models of its screens. */
val appModule = module {
    // KotlinJsonAdapterFactory lets Moshi read and write Kotlin classes by reflection, which
    // covers the data beans the API exchanges.
    single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    // The get() call resolves the Moshi single above, so both definitions must live in loaded
    // modules.
    single<AhzyApi> { AhzyApi.create(androidContext(), get()) }
    viewModel { AhzyViewModel(androidApplication()) }
    // This view model takes a Bundle as a parameter at the point it is requested, and a request
    // made without one cannot be resolved.
    viewModel { (bundle: Bundle) -> WeChatLoginViewModel(androidApplication(), bundle) }
    // Each of these definitions is a ready-made lambda taken from its factory's instance, not
    // written inline here.
    viewModel(definition = AuditTheaterViewModelFactory.instance)
    viewModel(definition = DramaViewModelFactory.instance)
    viewModel(definition = HomeViewModelFactory.instance)
    viewModel(definition = LeadViewModelFactory.instance)
    viewModel(definition = LittleVideoViewModelFactory.instance)
    viewModel(definition = MainViewModelFactory.instance)
    viewModel(definition = MineViewModelFactory.instance)
    viewModel(definition = MyFollowViewModelFactory.instance)
    viewModel(definition = TeenagerModeViewModelFactory.instance)
    viewModel(definition = TheaterViewModelFactory.instance)
    viewModel(definition = VipViewModelFactory.instance)
}
