package di

/** What an [repository.AppRepository] is built from. */
class RepositoryDeps(val api: Any?, val dao: Any?)
