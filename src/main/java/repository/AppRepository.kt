package repository

import app.api.DataApiService
import app.db.tasks.MyAppInsertionAdapter

/** The app's data: the server's API and the local my_apps table. */
class AppRepository(val api: DataApiService, val dao: MyAppInsertionAdapter)
