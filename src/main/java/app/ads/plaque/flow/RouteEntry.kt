package app.ads.plaque.flow

import androidx.lifecycle.ViewModel

/** The plaque flow's view model, made by [PlaqueViewModelFactory]; no caller in the code reads a member of it. */
class RouteEntry : ViewModel()
