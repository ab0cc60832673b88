/*
 * Declares the Koin dependency graph: one module registers the two repositories, another builds
 * the view models from them, and both are grouped into one list for startup.
 */
package com.mt.di

import com.mt.domain.repository.ApiRepository
import com.mt.domain.repository.ControlRepository
import com.mt.ui.vm.BootViewModel
import com.mt.ui.vm.ConfigViewModel
import com.mt.ui.vm.InviteViewModel
import com.mt.ui.vm.NoticeViewModel
import com.mt.ui.vm.OrderViewModel
import com.mt.ui.vm.ShopViewModel
import com.mt.ui.vm.SignViewModel
import com.mt.ui.vm.TicketViewModel
import com.mt.ui.vm.UserViewModel
import org.koin.dsl.module

val repModule = module {
    // Repositories are shared singletons
    single { ControlRepository() }
    single { ApiRepository() }
}

val vmModule = module {
    // View models get a new instance on every lookup
    factory { BootViewModel(get(), get()) }
    factory { ConfigViewModel(get()) }
    factory { SignViewModel(get()) }
    factory { UserViewModel(get()) }
    factory { NoticeViewModel(get()) }
    factory { ShopViewModel(get()) }
    factory { OrderViewModel(get()) }
    factory { TicketViewModel(get()) }
    factory { InviteViewModel(get()) }
}

/**
 * Loading this list keeps the repository definitions available to the view model factories.
 */
val appModule = listOf(repModule, vmModule)
