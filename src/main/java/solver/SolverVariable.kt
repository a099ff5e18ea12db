package solver

typealias SolverVariable = androidx.constraintlayout.core.SolverVariable
