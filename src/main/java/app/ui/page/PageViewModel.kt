/*
 * Adds nothing to ApiViewModel. PageFragment obtains it scoped to the activity.
 */
package app.ui.page

import app.base.ui.ApiViewModel

class PageViewModel : ApiViewModel()
