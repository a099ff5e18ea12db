/*
 * A marker interface that declares no members.
 */
package contracts

interface SharedContract
