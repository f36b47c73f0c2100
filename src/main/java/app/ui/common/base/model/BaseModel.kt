package app.ui.common.base.model

import app.remote.json.Timestamped

/** Base of the records kept through app.remote.json.JsonStore. */
open class BaseModel : Timestamped()
