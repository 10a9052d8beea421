// Stands in for an awesome-app-rating dialog class (marker: only cast to).
package sc;

public class c_2 {
}
