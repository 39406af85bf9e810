package app.result

/**
 * The two result cases under the short names that the party pages import
 * (`import app.result.Error` / `import app.result.Success`).
 */
typealias Success<T> = Result.Success<T>
typealias Error<T> = Result.Error<T>
