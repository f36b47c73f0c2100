package lifecycle.data

import androidx.lifecycle.LifecycleOwner

/** The owner whose lifecycle an animation follows: a fragment, its view or an activity. */
typealias FragmentHost = LifecycleOwner
