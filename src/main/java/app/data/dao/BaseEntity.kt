package app.data.dao

/** A DAO of AppDataBase's third table; AppDataBase_Impl lists its type converters ([BaseEntityImpl]). */
interface BaseEntity
