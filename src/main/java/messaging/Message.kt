/*
 * Any object can be a message, and a consumer is a suspending function of one message.
 */
package messaging

typealias Message = Any

typealias MessageConsumer = suspend (Message) -> Unit
