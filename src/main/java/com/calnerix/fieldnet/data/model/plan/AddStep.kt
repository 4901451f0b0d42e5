/*
 * Declares a class with no fields, constructor parameters or members.
 */
package com.calnerix.fieldnet.data.model.plan

class AddStep
