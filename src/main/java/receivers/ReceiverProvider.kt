package receivers

/**
 * Marks the object that stands for the application process (the application delegate).
 */
interface ReceiverProvider
