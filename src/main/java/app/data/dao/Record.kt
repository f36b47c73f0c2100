package app.data.dao

/** A DAO of AppDataBase's second table; AppDataBase_Impl lists its type converters ([RouteEntry]). */
interface Record
