/*
 * Cycles through self-timer delays in milliseconds: none, 3 s, 5 s, 10 s, then back to none.
 */
package com.talvalio.sovs.data

enum class TimerState(val delayMillis:Long) {
    NONE(0),
    TIMER3(3000),
    TIMER5(5000),
    TIMER10(10000);

    fun getNextState():TimerState{
        return when(this){
            NONE->TIMER3
            TIMER3-> TIMER5
            TIMER5-> TIMER10
            TIMER10-> NONE
        }
    }
}
